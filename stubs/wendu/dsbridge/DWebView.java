// Stand-in for DSBridge's DWebView (wendu.dsbridge), which Maven Central does not serve. Only what the
// app calls: addJavascriptObject and callHandler.
//
// Bridge as this stand-in speaks it:
// - page -> app: the page calls window._dsbridge.call(name, argJson), name being "method" or
//   "namespace.method" and argJson '{"data": <argument>}'. The @JavascriptInterface method of that
//   name taking one argument, on the object added under that namespace (null/"" = none), is invoked
//   with the argument (a String, Number, Boolean, JSONObject or JSONArray; JSONObject.NULL when the
//   page passes none). The call returns '{"code":0,"data":<result>}', or code -1 when there is no
//   such method.
// - app -> page: callHandler(name, args) evaluates
//   window._handleMessageFromNative({"method":name,"callbackId":n,"data":"<args as a JSON array>"})
//   on the main thread, which calls the handler the page registered under that name.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /**
     * Makes object's @JavascriptInterface methods callable from the page under namespace.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    /**
     * Calls the page's handler method with args.
     */
    public void callHandler(String method, Object[] args) {
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", ++callID);
            message.put("data", args == null ? "[]" : new JSONArray(java.util.Arrays.asList(args)).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        final String script = "window._handleMessageFromNative(" + message + ")";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                Method method = target == null ? null : findMethod(target.getClass(), methodName);
                if (method == null) {
                    return ret.toString();
                }
                Object arg = JSONObject.NULL;
                if (argStr != null && !argStr.isEmpty()) {
                    arg = new JSONObject(argStr).opt("data");
                    if (arg == null) {
                        arg = JSONObject.NULL;
                    }
                }
                Object result = method.invoke(target, arg);
                ret.put("code", 0);
                ret.put("data", result == null ? JSONObject.NULL : result);
                return ret.toString();
            } catch (JSONException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }

    private static Method findMethod(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                return m;
            }
        }
        return null;
    }
}
