/*
 * Keeps a global registry that maps a message code ("what") to handlers and fans each message out
 * to every live handler for that code. Handlers are held through weak references, so a handler
 * nobody else holds can be collected without unregistering; cleared entries are pruned during
 * register and unregister. One lock guards the map, which is created lazily on the first register.
 * Send methods return false when no list exists for the code and true otherwise, even if every
 * reference in it has cleared.
 */
package com.veltenor.lykit.app;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageDispatcher {
    private static SparseArray<List<WeakReference<Handler>>> handlersByWhat;
    private static final Object lock = new Object();

    public static void register(int what, Handler handler) {
        register(what, handler, false);
    }

    public static void register(int what, Handler handler, boolean removeOthers) {
        if (handler == null) {
            return;
        }
        synchronized (lock) {
            if (handlersByWhat == null) {
                handlersByWhat = new SparseArray<>();
            }

            List<WeakReference<Handler>> handlers = handlersByWhat.get(what);
            if (handlers == null) {
                handlers = new ArrayList<>();
                handlersByWhat.put(what, handlers);
            }

            // One pass drops cleared references, returns early if this handler is already present
            // so no duplicate is added, and with removeOthers drops every other live handler. On
            // an early return, entries after the match are left as they are even when removeOthers
            // is set.
            Iterator<WeakReference<Handler>> iterator = handlers.iterator();
            while (iterator.hasNext()) {
                Handler h = iterator.next().get();
                if (h == null) {
                    iterator.remove();
                } else if (h == handler) {
                    return;
                } else if (removeOthers) {
                    iterator.remove();
                }
            }
            handlers.add(new WeakReference<>(handler));
        }
    }

    public static boolean sendEmptyMessage(int what) {
        Logger.d("send msg:" + what, new Object[0]);
        return sendEmptyMessageDelayed(what, 0L);
    }

    public static boolean sendMessage(int what, int arg1, int arg2, Object obj, long delay) {
        // The pooled message only serves as a template, because sendMessageDelayed queues copies
        // of it.
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        return sendMessageDelayed(msg, delay);
    }

    public static boolean sendEmptyMessageDelayed(int what, long delay) {
        synchronized (lock) {
            if (handlersByWhat == null) {
                return false;
            }

            List<WeakReference<Handler>> handlers = handlersByWhat.get(what);
            if (handlers == null) {
                return false;
            }

            // Each live handler receives its own message; cleared references are skipped here but
            // stay in the list.
            for (WeakReference<Handler> hRef : handlers) {
                Handler h = hRef.get();
                if (h != null) {
                    h.sendEmptyMessageDelayed(what, delay);
                }
            }
            return true;
        }

    }

    public static boolean sendMessage(int what, Object obj) {
        return sendMessage(what, 0, 0, obj, 0L);
    }

    public static boolean sendMessageDelayed(Message msg, long delay) {
        synchronized (lock) {
            if (handlersByWhat == null) {
                return false;
            }

            List<WeakReference<Handler>> handlers = handlersByWhat.get(msg.what);
            if (handlers == null) {
                return false;
            }

            for (WeakReference<Handler> hRef : handlers) {
                Handler h = hRef.get();
                if (h != null) {
                    // Message.obtain(msg) copies what, arg1, arg2 and obj into a fresh message per
                    // handler, since one Message instance can be queued only once.
                    h.sendMessageDelayed(Message.obtain(msg), delay);
                }
            }
            return true;
        }
    }

    public static void unregister(int what, Handler handler) {
        synchronized (lock) {
            if (handlersByWhat == null || handler == null) {
                return;
            }

            List<WeakReference<Handler>> handlers = handlersByWhat.get(what);
            if (handlers != null) {
                Iterator<WeakReference<Handler>> iterator = handlers.iterator();
                while (iterator.hasNext()) {
                    Handler h = iterator.next().get();
                    if (h == null || h == handler) {
                        iterator.remove();
                    }
                }

                // An emptied list is deleted so the code counts as unregistered again, and later
                // sends for it return false.
                if (handlers.size() == 0) {
                    handlersByWhat.delete(what);
                }
            }
        }
    }
}
