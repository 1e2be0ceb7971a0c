/*
 * Request body for the draw lookup; Gson writes it as a JSON object whose single key draw_date
 * holds the caller's date string.
 */
package peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArchiveNewRequest {

    @SerializedName( "draw_date")
    @Expose
    private String drawDate;

    public String getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

}
