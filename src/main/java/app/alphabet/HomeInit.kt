package app.alphabet

import com.valnenia.seeker.views.utils.updateNextArrowVertical
import com.valnenia.seeker.views.utils.validateSession

/**
 * Steps run in this order: language, pending actions, session check, then the arrow update.
 */
fun homeInit(vm: HomeViewModel) {
            // Language setup
            vm.setupLanguage()

            // Load pending actions
            vm.loadPendingActions()

            // Validate user session & profile completion
            validateSession(vm.getContextOf())
            updateNextArrowVertical(vm.getContextOf(), vm.getProfileCompletion())
        }
