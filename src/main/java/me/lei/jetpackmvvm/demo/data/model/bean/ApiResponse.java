package me.lei.jetpackmvvm.demo.data.model.bean;

/**
 * The envelope of every answer of the app's API: code 200 is a success, any other code carries the
 * server's message. Java, so that Kotlin callers may read isSucces both as a call and as a property.
 */
public class ApiResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public ApiResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSucces() {
        return code == SUCCESS;
    }
}
