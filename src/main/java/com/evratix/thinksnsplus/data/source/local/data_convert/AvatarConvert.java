/*
 * Ties BaseConvert to Avatar by handing it Avatar.class, which is all this converter adds.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.baseproject.base.Avatar;

/**
 * Keeps an {@link Avatar} (an image's address and size) in one TEXT column as JSON.
 */
public class AvatarConvert extends BaseConvert<Avatar> {

    public AvatarConvert() {
        super(Avatar.class);
    }
}
