/*
 * Creates an ImageTask by looking up its class in a string-keyed registry, then sets the handler
 * and url on the new instance.
 */
package polaris.ad.imageloader;

import android.os.Handler;

import java.util.HashMap;

public class LoaderFactory {
	/**
	 * The registry starts empty. create returns null for any type that has not been put here.
	 */
	public final static HashMap<String, Class<? extends ImageTask>> loaderClasses = new HashMap<String, Class<? extends ImageTask>>();
	public static ImageTask create(String type, Handler handler, String url){
		Class<? extends ImageTask> clazz = loaderClasses.get(type);
		if (clazz == null) {
			return null;
		}
		try {
			// newInstance needs an accessible no-argument constructor. If it fails, the exception
			// is printed and create returns null.
			ImageTask loader = clazz.newInstance();
			loader.setHandler(handler);
			loader.setUrl(url);
			return loader;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
}
