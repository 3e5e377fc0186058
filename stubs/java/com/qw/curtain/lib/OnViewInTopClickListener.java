// Stand-in for the Curtain guide library (com.qw:curtain, not served by any registry): a click on a view of the guide's top view.
package com.qw.curtain.lib;

import android.view.View;

public interface OnViewInTopClickListener {
    void onClick(View view, IGuide currentHost);
}
