package com.dalnonex.jpush;

import java.io.Serializable;

/**
 * Beans passed through intent extras.
 */
public class BaseBean implements Serializable {
	/**
	 * A fixed id keeps serialized extras readable after the bean classes change.
	 */
	private static final long serialVersionUID = 1L;
}
