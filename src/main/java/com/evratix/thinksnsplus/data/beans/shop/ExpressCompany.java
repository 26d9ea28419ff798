/*
 * Holds one express company, read through its public fields or getName.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * An express (delivery) company.
 */
public class ExpressCompany implements Serializable {
    public Long id;
    public String name;

    public String getName() {
        return name;
    }
}
