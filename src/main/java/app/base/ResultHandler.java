/*
 * One-argument callback bound to a ResourceLiveData: it saves incoming data to the owner's cache
 * when one exists, then posts the data as a new Resource. Status is Error, with the current
 * message kept, when the owner's current Resource has a non-blank error message, and Success
 * otherwise. For example, if the current Resource is Error with message timeout, invoking with
 * null posts Resource(null, Error, timeout).
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {

    public ResultHandler(ResourceLiveData owner) {
        super(1);
        this.owner = owner;
    }


    @Override
    public Object invoke(Object data) {
        // Unlike GuardedResultHandler, this null-checks the cache, so it also works with uncached
        // owners.
        CacheManager cache = this.owner.cache;
        if (cache != null) {
            cache.save(data);
        }
        Resource existingResource = (Resource) owner.getValue();
        String errorMessage = existingResource != null ? existingResource.errorMessage : null;
        final Status status = (errorMessage == null || kotlin.text.StringsKt.isBlank(errorMessage)) ? Status.Success : Status.Error;
        final ResourceLiveData resource = this.owner;
        Resource current = (Resource)this.owner.getValue();
        String successMessage;
        successMessage = current != null ? current.errorMessage : null;
        // Call postResult method with the appropriate parameters
        resource.postResult(data, status, successMessage);
        return Unit.INSTANCE;
    }

    public final ResourceLiveData owner;
}
