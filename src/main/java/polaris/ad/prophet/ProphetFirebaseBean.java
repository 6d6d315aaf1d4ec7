/*
 * Serializable holder for a version number and a list of ProphetSrcBean entries, with a toString
 * that prints both values.
 */
package polaris.ad.prophet;

import java.io.Serializable;
import java.util.List;

import polaris.bean.ProphetSrcBean;

public class ProphetFirebaseBean implements Serializable {
    public int version;		//版本
    List<ProphetSrcBean> mProphetSrcList;

    @Override
    public String toString() {
        return "ProphetFirebaseBean{" +
                "version=" + version +
                ", mProphetSrcList=" + mProphetSrcList +
                '}';
    }
}
