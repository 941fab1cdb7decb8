/*
 * Handles a choice from the activity's main menu. The reported position picks an Integer id from
 * options, and that id picks the button handler, which is called with the activity's menuView; the
 * menu is then closed. It reports through onProgress of ProgressCallback, where
 * HotspotMenuSelector uses onStatus.
 */
package com.jalvofen.net10wifi2;

import java.util.ArrayList;

class ListMenuSelector extends ProgressCallback {

	final SpotWiFi activity;
	final ArrayList options;
	
	ListMenuSelector(SpotWiFi activity, ArrayList options) {
		super(activity);
		this.activity = activity;
		this.options = options;
	}
	
	@Override
	public void onProgress(Integer which) {
		 try {
         	// Set before dispatch, so the flag is already true even if the chosen handler throws.
         	activity.menuItemChosen = true;
         	
         	switch ((Integer) options.get(which)) {
         		case 2131099717:
         			activity.btnSuspend(activity.menuView);
         			break;
         			
         		case 2131099722:
         			activity.btnResume(activity.menuView);
         			break;
         			
         		case 2131099728:
         			activity.btnAccount(activity.menuView);
         			break;
         			
         		case 2131099729:
         			activity.btnSettings(activity.menuView);
         			break;
         			
         		case 2131099730:
         			activity.btnContactUs(activity.menuView);
         			break;
         			
         		case 2131099731:
         			activity.btnSendUsTheLog(activity.menuView);
         			break;
         			
         		case 2131099739:
         			activity.btnHelp(activity.menuView);
         			break;
         			
         		case 2131099740:
         			activity.btnDeveloper(activity.menuView);
         			break;
         			
         		case 2131099741:
         			activity.btnAbout(activity.menuView);
         			break;
         			
         		default:
         			break;
         	}

             // Runs for unmatched ids too, but is skipped when the lookup or a handler throws,
             // since the catch comes after it.
             activity.closeMenu();
         }
         catch (Throwable t) {
             LogUtil.logError(t);
         }
	}

}
