/*
 * Empty serializable base type that editors pass around as a draft.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A draft kept by an editor (the markdown editor's saveDraft takes one).
 */
public class BaseDraftBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
