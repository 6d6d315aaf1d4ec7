/*
 * OkHttp interceptor that copies every entry of its headers map onto each outgoing request before
 * passing the request down the chain.
 */
package polaris.retrofit;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {

    /**
     * 公共参数
     */
    private Map<String, String> headers;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                // header() replaces any existing value with the same name, so these entries
                // override headers already set on the request.
                builder.header(headerKey, headers.get(headerKey));
            }
        }
        return chain.proceed(builder.build());
    }
}
