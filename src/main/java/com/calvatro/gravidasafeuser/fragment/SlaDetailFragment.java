/*
 * Shows the questions (counseling records) for one service agreement identified by slaId, with a
 * menu action that starts a quiz. onInitData starts SlaInfoLoadTask, which reads the stored
 * SlaInfo by id and sets sla plus the adapter's past-due mode, while onLoadData calls reset to
 * fetch the counseling list into the adapter via CounselingCallback. Message 10601 reloads the
 * list and 10201 only redraws it.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.veltenor.lykit.util2.DialogUtils;
import com.veltenor.lykit.ui.BaseRecyclerFragment;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.QuestionAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.ui.QuizUI;

public class SlaDetailFragment extends BaseRecyclerFragment<QuestionAdapter> 
        implements Constants {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messageIds);
        // Without this onCreateOptionsMenu is not called, and the quiz action would never appear.
        setHasOptionsMenu(true);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_quiz:
                startQuiz();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_question, menu);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getArguments() != null) {
            // A missing ArgSlaId yields 0, and both the stored lookup and the counseling request
            // then use id 0.
            slaId = getArguments().getLong("ArgSlaId", 0);
        }
        adapter = new QuestionAdapter(getContext());
        // The lookup finishes later through onPostExecute; until then sla is null and startQuiz
        // ignores taps.
        SlaInfoLoadTask task = new SlaInfoLoadTask(this, this, SlaInfo.class);
        task.execute(slaId);
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        reset();
    }

    @Override
    public void reset() {
        // Each call replaces the adapter's items through CounselingCallback.
        ApiClient.newInstance().getCounselingList(GravidaManager.getInstance().getGravidaId(), slaId, new CounselingCallback(this));
    }
    
    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10601: {
                reset();
                return true;
            }
            case 10201: {
                adapter.notifyDataSetChanged();
                return true;
            }
            default:
                return super.handleMessage(msg);
        }
    }

    /**
     * An expired agreement shows a dialog offering to buy instead of starting the quiz. Until the
     * agreement is loaded, or when none is stored, the tap does nothing.
     */
    private void startQuiz() {
        if (sla == null) {
            return;
        }
        if (sla.isExpire()) {
            DialogUtils.createAlertBuilder(getContext())
                    .setTitle(R.string.common_tip)
                    .setMessage(R.string.service_past_due_tip)
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.common_buy, new BuySlaClickListener(this))
                    .show();
        } else {
            QuizUI.start(getContext(), slaId, 
                    sla.getDoctorId());
        }
    }
    
    /**
     * Package-visible because BuySlaClickListener reads it.
     */
    long slaId;
    /**
     * Set only by SlaInfoLoadTask when a stored agreement is found; null before that.
     */
    SlaInfo sla;
    
    /**
     * Builds the arguments that onInitData reads; attach the result to the fragment before it is
     * shown.
     */
    public static Bundle buildArguments(long slaId) {
        Bundle arguments = new Bundle();
        arguments.putLong("ArgSlaId", slaId);
        return arguments;
    }
    
    private static final int[] messageIds = {
        10601,
        10201
    };
    
}
