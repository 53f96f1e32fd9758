/*
 * Recovery screen that shows the stored security question and compares the typed answer with the
 * stored one. On a match it opens ConfigurePasswordActivity with ACTION_RESET_PASSWORD, forwards
 * the reset flag and closes itself. Otherwise it shows a toast or a field error.
 */
package com.welvilix.calculatorvault;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

public class RecoverPasswordActivity extends FaceDownActivity {
  public TextView textView_question;
  public EditText editText_Answer;
  public Button button_Reset;
  public boolean isResetPassword;
  public PreferenceHelper passwordStore;
  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_password);
    AppUtils.setupToolbar(RecoverPasswordActivity.this,
        getString(R.string.recover_password));
    button_Reset = findViewById(R.id.reset_button);
    textView_question = findViewById(R.id.reset_textView_question);
    editText_Answer = findViewById(R.id.reset_editText_answer);

    passwordStore=new PreferenceHelper(this);

    isResetPassword=getIntent().getBooleanExtra("reset_applock_password",false);
    // The question is set only when one is stored; otherwise the layout's own text stays.
    if(passwordStore.getString(R.string.preference_security_question)!=null) {
      textView_question.setText(passwordStore.getString(R.string.preference_security_question));
    }
    button_Reset.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // An answer that is blank after trimming gets a field error and is never compared.
        if (editText_Answer.getText().toString().trim().length() > 0) {
          // Comparison ignores letter case, e.g. 'paris' matches a stored 'Paris'; a null stored
          // answer never matches.
          if (editText_Answer.getText().toString()
              .equalsIgnoreCase(passwordStore.getString(R.string.preference_security_answer))) {
            Intent intent = new Intent(RecoverPasswordActivity.this,
                ConfigurePasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.putExtra("ACTION", "ACTION_RESET_PASSWORD");
            intent.putExtra("reset_applock_password",isResetPassword);
            startActivity(intent);
            // Finished so that Back from the new PIN screen does not return to the question.
            RecoverPasswordActivity.this.finish();
          } else {
            Toast.makeText(RecoverPasswordActivity.this, R.string.answer_not_match,
                Toast.LENGTH_SHORT).show();
          }
        } else {
          editText_Answer.setError(getString(R.string.enter_valid_password));
        }
      }
    });

  }

  @Override
  public void onPause() {


    super.onPause();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case android.R.id.home:

      // The toolbar's up button acts like Back.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
