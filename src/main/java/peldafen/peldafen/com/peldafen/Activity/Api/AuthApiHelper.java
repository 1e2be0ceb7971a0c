/*
 * Declares Retrofit calls for draw data: two POSTs to the same draw endpoint, one sending a
 * draw-date body and one with none, plus a GET for the archive of draw dates.
 */
package peldafen.peldafen.com.peldafen.Activity.Api;

import peldafen.peldafen.com.peldafen.Activity.Api.responce.BookListResponce.ArchiveResponce;
import peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce.ArchiveNewRequest;
import peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce.ArchiveNewResponce;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthApiHelper {

    /**
     * The caller passes the content-type header value on each call; it is not fixed here.
     */
    @POST("draw-app/api/get_draw.php")
    Call<ArchiveNewResponce> getDraws(@Body ArchiveNewRequest archiveNewRequest, @Header("content-type") String content);

    @POST("draw-app/api/get_draw.php")
    Call<ArchiveNewResponce> booklist();

    @GET("draw-app/api/get_draw_dates.php")
    Call<ArchiveResponce> getDrawDates();
}
