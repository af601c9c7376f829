/*
 * Discards a response: closes the source without reading it and always returns null.
 */
package response.json;

import java.io.IOException;

import api.ApiCall;

import http.ResponseBody;

final public class VoidResponseParser implements ResponseParser<ResponseBody, Void> {
    @Override public final Object parse(ApiCall.ResponseSource source) throws IOException {
        source.close();
        return null;
    }
}
