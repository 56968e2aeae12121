/*
 * Handles the reply to an update-check request. The server's UpdateModel carries a title, a
 * message and a version number, and the version is compared with the installed one from
 * Utils.getVersion. Only a newer server version opens an UpdateDialog, made non-cancelable so back
 * or an outside tap cannot dismiss it. Failures are only logged.
 */
package app.dictionary.ui;

import android.app.Dialog;
import android.util.Log;

import com.tortator.to.bengali.dictionary.MainActivity;
import com.tortator.to.bengali.dictionary.dialogs.UpdateDialog;
import com.tortator.to.bengali.dictionary.model.UpdateModel;
import com.tortator.to.bengali.dictionary.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateCallback implements Callback<UpdateModel> {

    public final MainActivity activity;

    public UpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UpdateModel> call, Response<UpdateModel> response) {
        // An error status brings no document, so there is no version to compare.
        if (response.body() == null)
            return;
        String title = response.body().getTitle();
        String message = response.body().getBody();
        int version = response.body().getVersion();

        // Example: installed version 12 and server version 13 show the dialog, while a server
        // version of 12 or lower returns here.
        if (Utils.getVersion(activity) >= version)
            return;

        if (Utils.getVersion(activity) < version) {
            Dialog updateDialog = new UpdateDialog(activity, title, message);
            updateDialog.setCancelable(false);
            updateDialog.show();
        }
    }

    @Override
    public void onFailure(Call<UpdateModel> call, Throwable t) {
        Log.d(MainActivity.TAG, "onFailure: updateversioning " + t.getMessage());
    }
}
