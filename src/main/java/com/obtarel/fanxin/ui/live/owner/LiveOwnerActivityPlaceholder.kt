package com.obtarel.fanxin.ui.live.owner

import androidx.appcompat.app.AppCompatActivity

// Placeholder for branch golive only: LiveBeforeActivity starts LiveOwnerActivity, whose real code
// (LiveOwnerActivity.kt) the branch host brings into the build. Delete this file and its build.include
// line when merging host.
class LiveOwnerActivity : AppCompatActivity()
