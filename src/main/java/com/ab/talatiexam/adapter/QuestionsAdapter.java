/*
 * Lists questions with their correct answers for review: each QuestionModel entry is shown as a
 * numbered question plus the text of the answer picked by its true-answer index. Answers that
 * Utility reports as HTML are converted to plain text before display; otherwise the raw answer
 * string is used. Entries of any other type get no text set during binding. Taps on a card report
 * only the position to the QuestionClickListener.
 */
package com.ab.talatiexam.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.talatiexam.R;
import com.ab.talatiexam.initialize.QuestionModel;
import com.ab.talatiexam.listener.QuestionClickListener;
import com.ab.talatiexam.utils.Utility;

import java.util.ArrayList;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.ViewHolder> {

    private Context context;
    /**
     * May mix QuestionModel with other objects; only QuestionModel entries get text in
     * onBindViewHolder.
     */
    private ArrayList<Object> questionsList = new ArrayList<>();
    private QuestionClickListener questionClickListener;
    /**
     * The singleton is fetched once and reused for the isHtml checks in every bind.
     */
    private Utility utility;

    public QuestionsAdapter(Activity context, ArrayList<Object> questionsList) {
        this.context = context;
        this.questionsList = questionsList;
        utility = Utility.getInstance();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_answer_list, parent, false);
        return new ViewHolder(view);
    }

    public void setQuestionClickListener(QuestionClickListener questionClickListener) {
        this.questionClickListener = questionClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        Object objItem = questionsList.get(position);
        if (objItem instanceof QuestionModel) {

            QuestionModel quesModel = (QuestionModel) objItem;


            // Numbering follows the adapter position, not any id in the model; for example,
            // position 0 shows "1). ".
            String questionPrefix = (position + 1) + "). ";
            String question = quesModel.getQuestion();
            holder.tvQuestion.setText(String.format("%s%s", questionPrefix, question));

            // The prefix comes from the answer string resource followed by ": ".
            String answerPrefix = context.getString(R.string.answer) + ": ";
            // Stays empty unless the chosen answer is HTML; an empty result after HTML conversion
            // also falls back to the raw answer.
            String correctAnswer = "";

            // getTrueAns picks which of the four answers is correct, from 1 to 4; any other value
            // matches no case, and tvAnswer is not set.
            switch (quesModel.getTrueAns()) {
                case 1:
                    if (utility.isHtml(quesModel.getAnswer1())) {
                        // Html.fromHtml parses the markup into styled text, and toString keeps
                        // only its characters, so tags and formatting are dropped.
                        Spanned spanned = Html.fromHtml(
                                quesModel.getAnswer1());
                        correctAnswer = spanned.toString();
                    }

                    // For example, if answer1 is not HTML, correctAnswer is still empty and the
                    // raw answer1 text is shown after the prefix.
                    holder.tvAnswer.setText(String.format("%s%s", answerPrefix,
                            correctAnswer.length() > 0 ? correctAnswer : quesModel.getAnswer1()));
                    break;

                case 2:
                    if (utility.isHtml(quesModel.getAnswer2())) {
                        Spanned spanned = Html.fromHtml(
                                quesModel.getAnswer2());
                        correctAnswer = spanned.toString();
                    }

                    holder.tvAnswer.setText(String.format("%s%s", answerPrefix,
                            correctAnswer.length() > 0 ? correctAnswer : quesModel.getAnswer2()));
                    break;

                case 3:
                    if (utility.isHtml(quesModel.getAnswer3())) {
                        Spanned spanned = Html.fromHtml(
                                quesModel.getAnswer3());
                        correctAnswer = spanned.toString();
                    }

                    holder.tvAnswer.setText(String.format("%s%s", answerPrefix,
                            correctAnswer.length() > 0 ? correctAnswer : quesModel.getAnswer3()));
                    break;

                case 4:
                    if (utility.isHtml(quesModel.getAnswer4())) {
                        Spanned spanned = Html.fromHtml(
                                quesModel.getAnswer4());
                        correctAnswer = spanned.toString();
                    }

                    holder.tvAnswer.setText(String.format("%s%s", answerPrefix,
                            correctAnswer.length() > 0 ? correctAnswer : quesModel.getAnswer4()));
                    break;


            }
        }

    }

    @Override
    public int getItemCount() {
        return questionsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvQuestion, tvAnswer;
        CardView cardView;


        private ViewHolder(View itemView) {
            super(itemView);
            this.tvQuestion = itemView.findViewById(R.id.tvQuestion);
            this.tvAnswer = itemView.findViewById(R.id.tvAnswer);
            this.cardView = itemView.findViewById(R.id.cardView);

            this.cardView.setOnClickListener(this);

            tvQuestion.setTypeface(Utility.getInstance().getTypeFaceBold());
            tvAnswer.setTypeface(Utility.getInstance().getTypeFaceBold());

        }

        @Override
        public void onClick(View v) {

            // Only the position is sent, so the listener must map it back to the list it gave this
            // adapter.
            final int pos = getLayoutPosition();
            if (questionClickListener != null) {
                questionClickListener.questionItemClick(pos);
            }
        }
    }
}
