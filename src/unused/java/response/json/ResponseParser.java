/*
 * Turns an ApiCall response source into a parsed result, returned as Object.
 */
package response.json;

import java.io.IOException;

import api.ApiCall;

public interface ResponseParser<In, Out> {
    Object parse(ApiCall.ResponseSource source) throws IOException;
}
