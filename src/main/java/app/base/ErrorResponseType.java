package app.base;

import f.e.c.v.a;

/**
 * Fixes ErrorResponse as the type argument. Its b field supplies that Type to Gson in
 * ResourceLiveData.
 */
public final class ErrorResponseType extends a<ErrorResponse> {
}
