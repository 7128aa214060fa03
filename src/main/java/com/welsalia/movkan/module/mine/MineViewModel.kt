/*
 * The mine screen's view model, with all its behaviour coming from AhzyMineViewModel.
 */
package com.welsalia.movkan.module.mine

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app)
