/*
 * A process-wide singleton that owns one Volley RequestQueue built on the application context.
 * GetJSONData wraps a URL in a JsonObjectRequest whose success and error callbacks both go to a
 * JSONResponse. JSONResponse passes the result on to the caller's DataCallback. CancelRequestQueue
 * cancels every request in that queue.
 */
package com.braneto.movie.JSON;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class GetDataFromServer {

    static final String TAG = "GetDataFromServer";

    private static GetDataFromServer mInstance;
    /**
     * Holds the application context, not the one passed in, so a static reference does not keep an
     * Activity alive.
     */
    private static Context mCtx;
    private RequestQueue mRequestQueue;

    private GetDataFromServer(Context context) {
        mCtx = context.getApplicationContext();
        mRequestQueue = getRequestQueue();
    }

    /**
     * Synchronized so that racing first calls create only one instance. Once it exists, the
     * context argument of later calls is ignored.
     */
    public static synchronized GetDataFromServer getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetDataFromServer(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Created lazily on first use, and every later call returns the same queue.
        if (mRequestQueue == null) {
            // getApplicationContext() is key, it keeps you from leaking the
            // Activity or BroadcastReceiver if someone passes one in.
            mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext());
        }
        return mRequestQueue;
    }

    public boolean CancelRequestQueue() {

        boolean isCancelled = false;

        if (mRequestQueue != null) {
            // The filter accepts every non-null request, so all pending and running requests are
            // cancelled, and each one is logged by its sequence number.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    if (request == null) {
                        return false;
                    } else {
                        Log.d(TAG, "request running: " + request.getSequence());
                        return true;
                    }
                }
            });
            // True means only that a queue existed, not that any request was actually cancelled.
            isCancelled = true;
        }
        return isCancelled;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public void GetJSONData(String url, final DataCallback<JSONObject> callback) {

        JSONResponse response = new JSONResponse(callback);
        // With a null request body, Volley's JsonObjectRequest sends a GET. The same JSONResponse
        // object serves as both the success listener and the error listener.
        JsonObjectRequest request = new JsonObjectRequest(url, null, response, response);
        // Goes through the singleton, which is this same instance, so the request joins the shared
        // queue.
        GetDataFromServer.getInstance(mCtx).getRequestQueue().add(request);
    }

    public interface DataCallback<T> {
        void onSuccess(T data);
        void onFail(VolleyError error);
    }

    // To support `Response.Listener` and `Response.ErrorListener`
    private class JSONResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

        /**
         * The caller's callback, which receives exactly one of onSuccess or onFail per response.
         */
        private DataCallback<JSONObject> callback;

        public JSONResponse(DataCallback<JSONObject> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JSONObject jsonObject) {

            // A null JSON body is reported as onFail with a null error, so onFail handlers must
            // accept null.
            if (jsonObject != null) {
                callback.onSuccess(jsonObject);
            } else {
                // Report the failure by 'null'
                callback.onFail(null);
            }

        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            callback.onFail(volleyError);
        }
    }
}
