// Stand-in for Glide's load failure (com.bumptech.glide.load.engine.GlideException), passed to a request listener.
package com.bumptech.glide.load.engine;

public class GlideException extends Exception {

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
