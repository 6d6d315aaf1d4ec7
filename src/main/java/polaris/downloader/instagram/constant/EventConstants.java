/*
 * Integer event ids, numbered upward from 1000, for app-wide broadcasts.
 */
package polaris.downloader.instagram.constant;

//事件定义
public class EventConstants {
    public static final int EVT_MAIN_START = 1000;        //广播:主程序已经启动运行
    public static final int EVT_NIGHT_MODE = 1001;		  //广播:切换为夜间模式
    public static final int EVT_SPLASH_URI = 1002;		  //广播:网络启动页地址已经读入
}
