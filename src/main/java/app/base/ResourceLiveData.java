package app.base;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;

import k.l_2;
import k.q.b.p;
import k.q.c.j_2;
import k.q.c.k_2;

import l.a.n0;

import m.l0;

import o.a0;

public class ResourceLiveData<T> extends LiveData<Resource<T>> {

    public final CacheManager<T> cache;
    public o.d<T> call;

    /**
     * The defaults argument is not used either.
     */
    public ResourceLiveData(o.d call, CacheManager cache, int defaults) {
        this.call = call;
        // This form ignores the cache argument and always builds an uncached instance.
        this.cache = null;
    }

    public ResourceLiveData(o.d<T> call, CacheManager<T> cache) {
        this.call = call;
        this.cache = cache;
    }

    public final void setCall(o.d<T> call) {
        j_2.f((Object)call, "call");
        this.call = call;
    }

    /**
     * Returning null sends a non-success response to error-body parsing. Override this to turn an
     * error body into data.
     */
    public T parseBody(String responseBodyString) {
       return null;
    }

    /**
     * Receives the body of a successful response before it is published.
     */
    public void onResult(T resp){
        // do nothing
    }

    /**
     * Goes through the cache when one exists, otherwise straight to the network.
     */
    public void load() {
       if (this.cache != null) {
          this.loadCached(new CachedResultCallback());
       } else {
          this.enqueue(new NetworkResultCallback());
       }
    }

    public final void loadCached(p<? super T, ? super Boolean, l_2> callback) {
        j_2.f((Object)callback, "callback");
        CacheManager cache = this.cache;
        if (cache == null) {
            // Without a cache the callback gets null data marked as not cached, which leads to a
            // network load.
            callback.m((T) null, Boolean.FALSE);
        } else {
            CallbackAdapter successCallback = new CallbackAdapter(callback);
            j_2.f((Object)successCallback, "callback");
            // A maxAgeHours of 0 turns cache reads off and behaves like a miss.
            if ((double)cache.maxAgeHours == 0.0D) {
                successCallback.m((T) null, Boolean.FALSE);
            } else {

                // Otherwise CacheLoader reads the cache asynchronously and reports through the
                // adapted callback.
                f.h.a.b.Z(f.h.a.b.a(n0.b_3), null, null, new CacheLoader(cache, successCallback, null), 3, null);
            }
        }
    }

    /**
     * If the data came from the cache it is posted as Success and nothing else happens. Otherwise
     * any non-null data is posted at once and the network is still fetched.
     */
    private final class CachedResultCallback extends k_2 implements p {
        @Override
        public Object m(Object data, Object cached) {
            boolean isCached = (Boolean)cached;
            Status2 status;
            ResourceLiveData resource;
            if (isCached) {
                resource = ResourceLiveData.this;
                status = Status2.Success;
                resource.postResult((Object)data, status, (String)null);
            } else {
                if (data != null) {
                    resource = ResourceLiveData.this;
                    status = Status2.Success;
                    resource.postResult((Object)data, status, (String)null);
                }

                resource = ResourceLiveData.this;
                resource.enqueue(new GuardedResultHandler(ResourceLiveData.this, data));
            }

            return l_2.a;
        }

        public CachedResultCallback() {
            super(2);
        }
    }

    /**
     * Runs only after a request failure, with null data. Since Error has just been posted, this
     * posts null with that error message again.
     */
    private final class NetworkResultCallback extends k_2 implements k.q.b.l_2 {

        @Override
        public Object p(Object data) {
            ResourceLiveData resource = ResourceLiveData.this;
            Resource existingResource = (Resource) resource.d();
            String errorMessage = existingResource != null ? existingResource.errorMessage : null;
            final Status2 status = (errorMessage == null || k.v.j_2.m(errorMessage)) ? Status2.Success : Status2.Error;
            final ResourceLiveData resourceLiveData = ResourceLiveData.this;
            Resource current = (Resource)ResourceLiveData.this.d();
            String successMessage;
            successMessage = current != null ? current.errorMessage : null;

            // Call postResult method with the appropriate parameters
            resourceLiveData.postResult(data, status, successMessage);

            return l_2.a;
        }

        NetworkResultCallback() {
            super(1);
        }
    }

    /**
     * Loading is published before the request, so observers always see it before any result.
     * Nothing is sent when call is null or m_4 returns null.
     */
    public final void enqueue(k.q.b.l_2<? super T, l_2> callback) {
      this.k(new Resource((Object)null, Status2.Loading, (String)null, 4));
      o.d<T> currentCall = this.call;
      if (currentCall != null) {
         o.d<T> copy = currentCall.m_4();
         if (copy != null) {
             final k.q.b.l_2<? super T, l_2> finalCallback = callback;
            copy.J(new o.f_2<T>() {
               @Override
               public void b(o.d<T> call, a0<T> response) {
                  try {
                     j_2.f(call, "call");
                     j_2.f((Object)response, "response");
                     if (response.a()) {
                        ResourceLiveData.this.onResult(response.b);
                        final Resource<T> successResource = new Resource<>(response.b, Status2.Success, null, 4);
                        ResourceLiveData.this.k(successResource);
                     } else {
                        l0 errorBody = response.c;
                        String errorMessage;
                        if (errorBody != null) {
                            // The whole error body is read into a string in 8192-char chunks.
                            Reader reader = errorBody.a();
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
                            // parseBody gets the first chance at the error body. A null result is
                            // treated like a parse failure, so the code falls through to the error
                            // path below.
                            T data =  ResourceLiveData.this.parseBody(errorMessage);
                           if (data == null) {
                              throw new Exception();
                           }

                            final Resource<T> parsedResource = new Resource<>(data, Status2.Success, null, 4);
                            ResourceLiveData.this.k(parsedResource);

                        } catch (Exception e) {
                            String message = null;
                            Type type = new ErrorResponseType().b;
                            Gson gson = new Gson();
                            // When the error body is absent or cannot be mapped to an
                            // ErrorResponse, the message falls back to a value from response.a.
                            ErrorResponse errorResponse = (ErrorResponse) gson.c(errorMessage, type);
                            if (errorResponse != null) {
                                message = errorResponse.joinErrors();
                            }

                            final Resource<T> errorResource = new Resource<>(null, Status2.Error, message != null ? message : response.a.h);
                            ResourceLiveData.this.k(errorResource);
                        }
                     }
                  } catch (Throwable thrown) {
                     throw rethrow(thrown);
                  }

               }

               @Override
               public void a(o.d<T> call, Throwable t) {
                  j_2.f(call, "call");
                  j_2.f((Object)t, "t");
                  final Resource<T> errorResource = new Resource<>(null, Status2.Error, t.getMessage());
                  ResourceLiveData.this.k(errorResource);
                  // The callback is called only on this failure path, always with null data and
                  // after Error has been posted.
                  finalCallback.p((T) null);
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
     * successStatus must not be null.
     */
    public final void postResult(T data, Status2 successStatus, String errorMessage) {
       Resource result;
      j_2.f((Object)successStatus, "success");
      result = new Resource( data,successStatus, errorMessage);
      this.k(result);
   }

}
