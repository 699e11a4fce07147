package app.base;

import k.l_2;
import k.q.c.k_2;

public final class ResultHandler extends k_2 implements k.q.b.l_2 {

    public ResultHandler(ResourceLiveData owner) {
        super(1);
        this.owner = owner;
    }


    @Override
    public Object p(Object data) {
        // The result is cached, when a cache exists, before it is posted.
        CacheManager cache = this.owner.cache;
        if (cache != null) {
            cache.save(data);
        }
        Resource existingResource = (Resource) owner.d();
        String errorMessage = existingResource != null ? existingResource.errorMessage : null;
        // Success only when the current resource has no error message or the check on it passes.
        // The same message is then posted again together with the new data.
        final Status2 status = (errorMessage == null || k.v.j_2.m(errorMessage)) ? Status2.Success : Status2.Error;
        final ResourceLiveData resource = this.owner;
        Resource current = (Resource)this.owner.d();
        String successMessage;
        successMessage = current != null ? current.errorMessage : null;
        // Call postResult method with the appropriate parameters
        resource.postResult(data, status, successMessage);
        return l_2.a;
    }

    public final ResourceLiveData owner;
}
