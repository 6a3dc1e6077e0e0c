/*
 * Immutable pair of an app set identifier string and an integer scope, whose toString builds its
 * text through Messages.appendAndBuild.
 */
package com.my.tracker.obfuscated;

import app.dispatch.Messages;

public final class AppSetIdData {
    public final String appSetId;
    public final int scope;

    public AppSetIdData(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    @Override
    public String toString() {
        return Messages.appendAndBuild(new StringBuilder("AppSetIdData{id='").append(this.appSetId).append("', scope="), this.scope, '}');
    }
}
