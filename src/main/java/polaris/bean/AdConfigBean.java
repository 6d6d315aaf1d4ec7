/*
 * Serializable config record holding a name, a refresh value and a version.
 */
package polaris.bean;

import java.io.Serializable;

public class AdConfigBean implements Serializable {
    private String name;    //名称
    private int refresh;    //刷新时间
    public int version;		//版本
}
