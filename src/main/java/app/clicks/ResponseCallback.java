/*
 * Callback that receives a response string together with a raw HashMap of parameters.
 */
package app.clicks;

import java.util.HashMap;

public interface ResponseCallback {
    void handleResponse(String response, HashMap params);
}
