// Stand-in for the Xiaomi push SDK command result: the fields the app reads.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

/**
 * resultCode and reason are never set here, so every result reads 0 and null.
 */
public class MiPushCommandMessage implements Serializable {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    MiPushCommandMessage(String command, List<String> commandArguments) {
        this.command = command;
        this.commandArguments = commandArguments;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "command=" + command + ", resultCode=" + resultCode + ", reason=" + reason + ", arguments=" + commandArguments;
    }
}
