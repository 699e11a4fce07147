/*
 * TypeToken subclass that captures the ErrorResponse type for Gson deserialization in
 * ResourceLiveData.
 */
package app.base;

import com.google.gson.reflect.TypeToken;

public final class ErrorResponseType extends TypeToken<ErrorResponse> {
}
