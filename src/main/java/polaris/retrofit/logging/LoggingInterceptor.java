/*
 * OkHttp interceptor that adds the Builder's global headers to each request and, when enabled and
 * the level is not NONE, logs the request and the response through Printer together with the
 * call's duration. Text-like bodies, judged by content type, are logged in full. Other bodies go
 * to the file printers without their content being read. Reading a response body consumes it, so a
 * text response is rebuilt around the logged string before it is returned.
 */
package polaris.retrofit.logging;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    private boolean enabled;
    private Builder builder;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        // Global headers are merged only when the Builder holds at least one; otherwise the
        // request continues unchanged.
        if (builder.headers.build().size() > 0) {
            Headers headers = request.headers();
            Set<String> names = headers.names();
            Iterator iterator = names.iterator();
            // headers() replaces the whole header set with the global ones, so the request's own
            // headers are added back afterwards from the saved copy.
            Request.Builder requestBuilder = request.newBuilder();

            // add global headers
            requestBuilder.headers(builder.headers.build());

            // add individual headers
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                String value = headers.get(name);
                requestBuilder.b(name, value);
            }

            request = requestBuilder.build();
        }

        Request.Builder newRequestBuilder = request.newBuilder();
        // finalRequest is a copy of the possibly rewritten request, and it is the one that gets
        // both logged and sent.
        final Request finalRequest = newRequestBuilder.build();
        if (enabled && builder.level != Level.NONE) {
            String contentType = null;
            MediaType mediaType = finalRequest.body() != null ? finalRequest.body().contentType() : null;
            if (mediaType != null) {
                contentType = mediaType.a();
            }
            // Matching is by substring, so a type such as application/json; charset=utf-8 counts
            // as text because it contains json.
            if (contentType != null && (
                contentType.contains("json") ||
                    contentType.contains("xml") ||
                    contentType.contains("plain") ||
                    contentType.contains("html"))) {
                Printer.printJsonRequest(builder, finalRequest);
            } else {
                Printer.printFileRequest(builder, finalRequest);
            }

            // The timer spans only chain.proceed, so chainMs covers later interceptors and the
            // network but not the request printing above.
            long t1 = System.nanoTime();
            Response response = chain.proceed(finalRequest);
            long t2 = System.nanoTime();

            List<String> segmentList = ((Request) finalRequest.tag()).url().e();
            // The nanosecond difference is truncated to whole milliseconds; for example 1,500,000
            // ns gives 1 ms.
            long chainMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            String requestUrl = response.h().toString();
            int code = response.code();
            boolean isSuccessful = response.a();
            ResponseBody responseBody = response.body();

            contentType = null;
            mediaType = responseBody.contentType();
            if (mediaType != null) {
                contentType = mediaType.a();
            }

            if (contentType != null && (
                contentType.contains("json") ||
                    contentType.contains("xml") ||
                    contentType.contains("plain") ||
                    contentType.contains("html"))) {
                // string() reads the body to the end and closes it, which is why a new body is
                // built from bodyStr below.
                String bodyStr = responseBody.string();
                bodyStr = Printer.formatBody(bodyStr);
                Printer.printJsonResponse(builder, chainMs, isSuccessful, code, requestUrl, bodyStr,
                    segmentList);

                // The replacement body keeps the original media type but holds the text returned
                // by Printer.formatBody, which is what callers then read.
                responseBody =
                    ResponseBody.create(mediaType, bodyStr);
                return response.newBuilder()
                    .body(responseBody)
                    .build();
            } else {
                // Non-text responses are returned with their body unread, so large downloads still
                // stream to the caller.
                Printer.printFileResponse(builder, chainMs, isSuccessful, code, requestUrl, segmentList);
                return response;
            }
        } else {
            // With logging off or the level at NONE, the request is sent without timing or any
            // body handling.
            return chain.proceed(finalRequest);
        }

    }


    /**
     * Settings the interceptor reads: body limit, global headers, log level, logger and the
     * separate request and response tags.
     */
    public static final class Builder {

        private static String DEFAULT_TAG = "LoggingI";

        int bodyLimit;


        Headers.Builder headers;


        Level level;

        HttpLogger logger;

        private String requestTag;
        private String responseTag;


        /**
         * Picks the request or the response tag and falls back to DEFAULT_TAG when the chosen one
         * is null or empty.
         */
        final String getTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? DEFAULT_TAG : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? DEFAULT_TAG : responseTag;
            }
        }
    }
}
