// Stand-in for the UC pay SDK's answer: its type is 100 for init and 101 for a payment.
package com.ninegame.payment.sdk;

public class Response {
    private final int type;
    private String message;

    public Response(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
