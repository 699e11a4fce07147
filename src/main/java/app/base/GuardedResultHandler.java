/*
 * One-argument callback that saves incoming data to the owner's cache. Only when the value given
 * at construction is null does it also post that data as a new Resource. That Resource has status
 * Error, keeping the message, when the owner's current Resource carries a non-blank error message,
 * and Success otherwise.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class GuardedResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object data) {
        // The cache is used without a null check; the only shown creator, CachedResultCallback,
        // runs only when load found a cache.
        owner.cache.save(data);
        // With a non-null value the handler only saves, because enqueue's success branch has
        // already set the fresh Resource before invoking it.
        if (value == null) {
            Resource existingResource = (Resource) owner.getValue();
            String errorMessage = existingResource != null ? existingResource.errorMessage : null;
            final Status status = (errorMessage == null || kotlin.text.StringsKt.isBlank(errorMessage)) ? Status.Success : Status.Error;
            final ResourceLiveData resource = this.owner;
            Resource current = (Resource)this.owner.getValue();
            String successMessage;
            successMessage = current != null ? current.errorMessage : null;
            // Call postResult method with the appropriate parameters
            resource.postResult(data, status, successMessage);
        }

        return Unit.INSTANCE;
    }

    public GuardedResultHandler(ResourceLiveData owner, Object value) {
        super(1);
        this.owner = owner;
        this.value = value;
    }

    public final ResourceLiveData owner;
    public final Object value;
}
