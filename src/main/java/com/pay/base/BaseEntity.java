package com.pay.base;

import java.io.Serializable;

/**
 * Base of the payment reply entities.
 */
public class BaseEntity implements Serializable {
}
