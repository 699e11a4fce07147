package app.base;

import k.l_2;
import k.q.c.k_2;

public final class GuardedResultHandler extends k_2 implements k.q.b.l_2 {
    @Override
    public Object p(Object data) {
        // The owner must have a cache, or this throws NullPointerException. The data is saved even
        // when it is null.
        owner.cache.save(data);
        // Posts only when no cached value was passed in, because CachedResultCallback has already
        // posted non-null cached data.
        if (value == null) {
            Resource existingResource = (Resource) owner.d();
            String errorMessage = existingResource != null ? existingResource.errorMessage : null;
            final Status2 status = (errorMessage == null || k.v.j_2.m(errorMessage)) ? Status2.Success : Status2.Error;
            final ResourceLiveData resource = this.owner;
            Resource current = (Resource)this.owner.d();
            String successMessage;
            successMessage = current != null ? current.errorMessage : null;
            // Call postResult method with the appropriate parameters
            resource.postResult(data, status, successMessage);
        }

        return l_2.a;
    }

    public GuardedResultHandler(ResourceLiveData owner, Object value) {
        super(1);
        this.owner = owner;
        this.value = value;
    }

    public final ResourceLiveData owner;
    public final Object value;
}
