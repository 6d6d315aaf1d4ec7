/*
 * Declares, as a Retrofit interface, the HTTP calls made to Instagram: one form-encoded login POST
 * and GET requests for a profile page, GraphQL queries, top search and user info. Every annotation
 * holds an absolute URL, so these requests do not use the Retrofit base URL. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. Responses are
 * turned into the bean types by whatever converter the Retrofit instance is configured with.
 */
package polaris.downloader.instagram.extractor;

import java.util.Map;

import polaris.downloader.instagram.extractor.bean.ApiUserModel;
import polaris.downloader.instagram.extractor.bean.FeedListResponse;
import polaris.downloader.instagram.extractor.bean.InformationAndPostResponse;
import polaris.downloader.instagram.extractor.bean.MediaInfoResponse;
import polaris.downloader.instagram.extractor.bean.PostListResponse;
import polaris.downloader.instagram.extractor.bean.SearchResponse;
import polaris.downloader.instagram.extractor.bean.StoryLightListResponse;
import polaris.downloader.instagram.extractor.bean.StoryListResponse;
import polaris.downloader.instagram.extractor.bean.StoryUserListModel;
import polaris.downloader.instagram.extractor.bean.UserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InstagramApi {
    /**
     * Sends ig_sig_key_version and signed_body as form fields, with the caller-supplied headers
     * added to the request; both field values must already be prepared by the caller.
     */
    @FormUrlEncoded
    @POST("https://i.instagram.com/api/v1/accounts/login/")
    Call<ApiUserModel> login(@HeaderMap Map<String, String> header,
                      @Field("ig_sig_key_version") String sigKey,
                      @Field("signed_body") String signBody);

    /* post */
    @GET("https://www.instagram.com/{userName}/?__a=1")
    Call<InformationAndPostResponse> getInfoAndPost(@Path("userName") String userName);

    /**
     * The GraphQL methods share one endpoint and differ only in their return type, so the
     * query_hash and JSON variables passed in must match the bean that will parse the reply.
     */
    @GET("https://www.instagram.com/graphql/query/")
    Call<PostListResponse> getPost(@Query("query_hash") String queryHash, @Query("variables") String variables);

    @GET("https://www.instagram.com/web/search/topsearch/")
    Call<SearchResponse> search(@Query("context") String context,
                                @Query("query") String query,
                                @Query("rank_token") String rankToken,
                                @Query("include_reel") boolean include_reel);

    @GET("https://www.instagram.com/graphql/query/")
    Call<FeedListResponse> getFeed(@Query("query_hash") String queryHash, @Query("variables") String variables);

    @GET("https://www.instagram.com/graphql/query/")
    Call<StoryListResponse> getStoryList(@Query("query_hash") String queryHash, @Query("variables") String variables);

    /**
     * This overload sends the same query plus an extra "__a" query parameter carrying the given
     * string.
     */
    @GET("https://www.instagram.com/graphql/query/")
    Call<StoryListResponse> getStoryList(@Query("query_hash") String queryHash, @Query("variables") String variables, @Query("__a") String include_reel);

    @GET("https://www.instagram.com/graphql/query/")
    Call<StoryLightListResponse> getStoryLightList(@Query("query_hash") String queryHash, @Query("variables") String variables);

    /**
     * The variables value is fixed inside the URL itself, so only query_hash changes from call to
     * call.
     */
    @GET("https://www.instagram.com/graphql/query/?variables={\"only_stories\":true}")
    Call<StoryUserListModel> getStoryUserList(@Query("query_hash") String queryHash);

    @GET("https://www.instagram.com/graphql/query/")
    Call<MediaInfoResponse> getMediaInfo(@Query("query_hash") String queryHash, @Query("variables") String variables);

    /**
     * The userId is placed into the path segment, so it must be a bare id with no slashes.
     */
    @GET("https://i.instagram.com/api/v1/users/{userId}/info")
    Call<UserModel> getUserInfo(@Path("userId") String userId);
}
