/*
 * Gson target for a draws reply: a status number and the draws listed under data, where getData
 * returns null if the reply omits that key.
 */
package peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArchiveNewResponce {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Integer getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

}
