/*
 * Reads the whole source as a string and parses it into a Gson JsonObject, using one shared Gson
 * instance. The source is closed whether parsing succeeds or throws.
 */
package response.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;

import api.ApiCall;

import http.ResponseBody;

public final class JsonResponseParser implements ResponseParser<ResponseBody, JsonObject>  {
    public static final Gson gson = new GsonBuilder().create();

    @Override
    public final Object parse(ApiCall.ResponseSource source) throws IOException {
        try {
            return gson.fromJson(source.readString(), JsonObject.class);
        } finally {
            source.close();
        }
    }
}
