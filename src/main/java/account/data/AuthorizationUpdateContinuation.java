/*
 * Resume state for ModelCollector.updateAuthorization. invokeSuspend saves the incoming value,
 * sets the sign bit of label and calls updateAuthorization(null, this) again.
 */
package account.data;

import app.flow.ModelCollector;
import com.ru.notifications.vk.core.model.userauthorizationupdatedata.UserAuthorizationUpdateDataModel;

public final class AuthorizationUpdateContinuation extends sv.c_2 {
    public int label;
    public Object result;
    public final ModelCollector owner;

    /**
     * Slot for an authorization update model that lives as long as this object; nothing in this
     * class assigns it, so it stays null unless the owner sets it.
     */
    public UserAuthorizationUpdateDataModel authorizationData;

    public AuthorizationUpdateContinuation(ModelCollector userAuthUpdateSyncer, qv.c_2 continuation) {
        super(continuation);
        this.owner = userAuthUpdateSyncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.updateAuthorization(null, this);
    }
}
