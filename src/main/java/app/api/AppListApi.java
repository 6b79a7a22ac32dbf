/*
 * Declares one Retrofit call that posts two form fields, token and token2, to app_list/ and parses
 * the reply as AppModelResponse.
 */
package app.api;

import com.melriria.bloodglucosetracker.sugar.models.App.AppModelResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppListApi {
    /**
     * Retrofit requires FormUrlEncoded here, because Field parameters are only allowed in a
     * form-encoded body.
     */
    @FormUrlEncoded
    @POST("app_list/")
    Call<AppModelResponse> fetchAppList(
            @Field("token") String token,
            @Field("token2") String token2
    );
}
