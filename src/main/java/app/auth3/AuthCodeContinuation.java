/*
 * Carries the state of a suspended collectAuthorizationCode call. invokeSuspend records the
 * resumed value, sets the top bit of label while keeping its lower bits, and calls the collector
 * again with this object and a null first argument.
 */
package app.auth3;

import com.ru.notifications.vk.core.model.userauthorizationcodedata.UserAuthorizationCodeDataModel;

import app.flow.ModelCollector;

public final class AuthCodeContinuation extends sv.c_2 {

    public final ModelCollector owner;

    public UserAuthorizationCodeDataModel authCode;
    public Object result;
    public int label;

    public AuthCodeContinuation(ModelCollector owner, qv.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label = label | 0x80000000;
        return owner.collectAuthorizationCode(null, this);
    }
}
