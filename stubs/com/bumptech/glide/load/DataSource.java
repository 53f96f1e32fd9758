// Stand-in for Glide's data-source kind (com.bumptech.glide.load.DataSource), passed to a request listener on success.
package com.bumptech.glide.load;

public enum DataSource {
    /** Decoded from a file or content on this device. */
    LOCAL
}
