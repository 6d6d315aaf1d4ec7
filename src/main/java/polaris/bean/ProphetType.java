/*
 * Serializable holder for a single public type string.
 */
package polaris.bean;

import java.io.Serializable;

public class ProphetType implements Serializable {
	public String type;
}
