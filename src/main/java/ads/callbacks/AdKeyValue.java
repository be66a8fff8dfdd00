/*
 * Serializable pair of public, mutable key and value strings.
 */
package ads.callbacks;

import java.io.Serializable;

public class AdKeyValue implements Serializable {
    public String key;
    public String value;
}
