/*
 * LiveData that runs a Retrofit call and publishes progress as Resource values: Loading first,
 * then Success with the body or Error with a message. load picks one of two paths. Without a
 * cache, it enqueues the call with NetworkResultCallback. With a cache, CacheLoader first reads
 * cached data on an IO coroutine, that data is posted if present, and then the call is enqueued
 * with a GuardedResultHandler that saves the fresh body. Subclasses may override parseBody to turn
 * an error body into data and onResult to see each successful body.
 */
package app.base;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ResourceLiveData<T> extends LiveData<Resource<T>> {

    /**
     * Null means no caching; load and loadCached both branch on it.
     */
    public final CacheManager<T> cache;
    /**
     * enqueue never runs this call directly but clones it each time, so the same request can be
     * loaded repeatedly.
     */
    public retrofit2.Call<T> call;

    public ResourceLiveData(retrofit2.Call call, CacheManager cache, int defaults) {
        this.call = call;
        // This form ignores the cache argument and always builds an uncached instance.
        this.cache = null;
    }

    public ResourceLiveData(retrofit2.Call<T> call) {
        this(call, null);
    }

    public ResourceLiveData(retrofit2.Call<T> call, CacheManager<T> cache) {
        this.call = call;
        this.cache = cache;
    }

    /**
     * Replaces the call used by later loads; null is rejected.
     */
    public final void setCall(retrofit2.Call<T> call) {
        Intrinsics.checkNotNullParameter((Object)call, "call");
        this.call = call;
    }

    /**
     * Hook for unsuccessful responses: a non-null return turns the error body into a Success
     * resource, while the default null makes enqueue fall back to error parsing.
     */
    public T parseBody(String responseBodyString) {
       return null;
    }

    /**
     * Receives each successful body before the Success resource is set.
     */
    public void onResult(T resp){
        // do nothing
    }

    public void load() {
       if (this.cache != null) {
          this.loadCached(new CachedResultCallback());
       } else {
          this.enqueue(new NetworkResultCallback());
       }
    }

    public final void loadCached(Function2<? super T, ? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter((Object)callback, "callback");
        CacheManager cache = this.cache;
        // Without a cache the callback gets null and false at once, which CachedResultCallback
        // treats as a miss.
        if (cache == null) {
            callback.invoke((T) null, Boolean.FALSE);
        } else {
            CallbackAdapter successCallback = new CallbackAdapter(callback);
            Intrinsics.checkNotNullParameter((Object)successCallback, "callback");
            // A maxAgeHours of 0 disables reading and is reported as a miss through the adapter;
            // otherwise CacheLoader answers later through the same adapter.
            if ((double)cache.maxAgeHours == 0.0D) {
                successCallback.invoke((T) null, Boolean.FALSE);
            } else {

                // The coroutine starts in a new scope that is not kept, so nothing here can cancel
                // it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new CacheLoader(cache, successCallback).load(c));
            }
        }
    }

    /**
     * Cached flag true: the data is posted as Success and no request is made. Flag false: any
     * non-null data is posted as Success first, then the call is enqueued with a handler carrying
     * that data, so the handler saves the fresh body without posting it again.
     */
    private final class CachedResultCallback extends Lambda implements Function2 {
        @Override
        public Object invoke(Object data, Object cached) {
            boolean isCached = (Boolean)cached;
            Status status;
            ResourceLiveData resource;
            if (isCached) {
                resource = ResourceLiveData.this;
                status = Status.Success;
                resource.postResult((Object)data, status, (String)null);
            } else {
                if (data != null) {
                    resource = ResourceLiveData.this;
                    status = Status.Success;
                    resource.postResult((Object)data, status, (String)null);
                }

                resource = ResourceLiveData.this;
                resource.enqueue(new GuardedResultHandler(ResourceLiveData.this, data));
            }

            return Unit.INSTANCE;
        }

        public CachedResultCallback() {
            super(2);
        }
    }

    /**
     * Used when there is no cache; enqueue invokes it only on failure, with null data, and it
     * reposts that null data with Error and the current message when the message is non-blank, and
     * with Success otherwise.
     */
    private final class NetworkResultCallback extends Lambda implements kotlin.jvm.functions.Function1 {

        @Override
        public Object invoke(Object data) {
            ResourceLiveData resource = ResourceLiveData.this;
            Resource existingResource = (Resource) resource.getValue();
            String errorMessage = existingResource != null ? existingResource.errorMessage : null;
            final Status status = (errorMessage == null || kotlin.text.StringsKt.isBlank(errorMessage)) ? Status.Success : Status.Error;
            final ResourceLiveData resourceLiveData = ResourceLiveData.this;
            Resource current = (Resource)ResourceLiveData.this.getValue();
            String successMessage;
            successMessage = current != null ? current.errorMessage : null;

            // Call postResult method with the appropriate parameters
            resourceLiveData.postResult(data, status, successMessage);

            return Unit.INSTANCE;
        }

        NetworkResultCallback() {
            super(1);
        }
    }

    public final void enqueue(kotlin.jvm.functions.Function1<? super T, Unit> callback) {
      // Loading is set synchronously before the request, with data and message both null.
      this.setValue(new Resource((Object)null, Status.Loading, (String)null, 4));
      retrofit2.Call<T> currentCall = this.call;
      if (currentCall != null) {
         // A clone is enqueued because a Retrofit Call runs only once; the stored call stays
         // reusable for later loads.
         retrofit2.Call<T> copy = currentCall.clone();
         if (copy != null) {
             final kotlin.jvm.functions.Function1<? super T, Unit> finalCallback = callback;
            copy.enqueue(new retrofit2.Callback<T>() {
               @Override
               public void onResponse(retrofit2.Call<T> call, Response<T> response) {
                  // The whole handler is wrapped so that an IOException from reading the error
                  // body can leave this override, which declares no checked exceptions.
                  try {
                     Intrinsics.checkNotNullParameter(call, "call");
                     Intrinsics.checkNotNullParameter((Object)response, "response");
                     if (response.isSuccessful()) {
                        ResourceLiveData.this.onResult(response.body());
                        final Resource<T> successResource = new Resource<>(response.body(), Status.Success, null, 4);
                        ResourceLiveData.this.setValue(successResource);
                        // A cached resource hands the fresh body on, so the callback saves it.
                        if (ResourceLiveData.this.cache != null) {
                            finalCallback.invoke(response.body());
                        }
                     } else {
                        // Non-2xx path: the error body is read fully into a string in 8192-char
                        // chunks, or left null when the response has none.
                        ResponseBody errorBody = response.errorBody();
                        String errorMessage;
                        if (errorBody != null) {
                            Reader reader = errorBody.charStream();
                            StringWriter writer = new StringWriter();
                            char[] buffer = new char[8192];
                            while (true) {
                                int read = reader.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                writer.write(buffer, 0, read);
                            }
                            errorMessage = writer.toString();
                        } else {
                            errorMessage = null;
                        }
                        try {
                            // A null from parseBody is turned into an exception, so the catch
                            // below handles both the default hook and real parse failures.
                            T data =  ResourceLiveData.this.parseBody(errorMessage);
                           if (data == null) {
                              throw new Exception();
                           }

                            final Resource<T> parsedResource = new Resource<>(data, Status.Success, null, 4);
                            ResourceLiveData.this.setValue(parsedResource);

                        } catch (Exception e) {
                            String message = null;
                            // Falls back to Gson: an errors map becomes one line per entry; when
                            // the body is missing, is not valid JSON or has no errors, the raw
                            // response's HTTP status message is used.
                            Type type = new ErrorResponseType().getType();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse;
                            try {
                                errorResponse = (ErrorResponse) gson.fromJson(errorMessage, type);
                            } catch (JsonParseException parseError) {
                                errorResponse = null;
                            }
                            if (errorResponse != null) {
                                message = errorResponse.joinErrors();
                            }

                            final Resource<T> errorResource = new Resource<>(null, Status.Error, message != null ? message : response.raw().message());
                            ResourceLiveData.this.setValue(errorResource);
                        }
                     }
                  } catch (Throwable thrown) {
                     throw rethrow(thrown);
                  }

               }

               @Override
               public void onFailure(retrofit2.Call<T> call, Throwable t) {
                  Intrinsics.checkNotNullParameter(call, "call");
                  Intrinsics.checkNotNullParameter((Object)t, "t");
                  // The Error resource carries the throwable's message, which may be null.
                  final Resource<T> errorResource = new Resource<>(null, Status.Error, t.getMessage());
                  ResourceLiveData.this.setValue(errorResource);
                  // On this failure path the callback gets null data, after Error has been posted.
                  finalCallback.invoke((T) null);
               }

               // Rethrows checked exceptions from reading the error body without wrapping them.
               private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                  throw (E) thrown;
               }
            });
         }
      }

   }

    /**
     * Convenience form with a null message.
     */
    public final void postResult(T data, Status successStatus) {
        postResult(data, successStatus, null);
    }

    /**
     * Keeps the data and message exactly as given and posts whatever status it receives.
     */
    public final void postResult(T data, Status successStatus, String errorMessage) {
       Resource result;
      Intrinsics.checkNotNullParameter((Object)successStatus, "success");
      result = new Resource( data,successStatus, errorMessage);
      this.setValue(result);
   }

}
