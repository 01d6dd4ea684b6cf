/*
 * Shows the options of one question and colours them against the correct answer letters. Positions
 * 0 to 4 stand for the letters A to E, and each selected position in clickedPosition is checked
 * against the answer array. A selected wrong option turns red and shows an image in place of its
 * checkbox. Each correct option turns green and is checked, and the graded checkboxes are locked.
 * In year mode the selection only appears as ticked checkboxes. Each onItemClick overload changes
 * the selection or the answers and then rebinds every row.
 */
package com.galririo.hszgz.myApp.adapter;

import static android.content.ContentValues.TAG;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.entitys.OptionBean;

import java.util.ArrayList;
import java.util.List;

public class PracticeRy extends BaseQuickAdapter<OptionBean, BaseViewHolder> {
    /**
     * Holds zero-based option positions. getClickedPosition returns this same list, so changes a
     * caller makes to it show on the next rebind.
     */
    private List<Integer> clickedPosition = new ArrayList<>();
    private String[] answers;
    private String[] answer;
    private boolean isYear =false;
    private boolean isChecked =true;

    public List<Integer> getClickedPosition() {
        return clickedPosition;
    }

    /**
     * answer must not be null, because its length is logged here. Its elements are the correct
     * letters, such as "A".
     */
    public PracticeRy(String[] answer) {
        super(R.layout.banner_practice_recycler);
        this.answer = answer;
        Log.e(TAG, "PracticeRy------: "+answer.length );

    }
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Replaces the correct letters and regrades every row against them.
     */
    public void onItemClick(String[] answer3) {
        answer =answer3;
        notifyDataSetChanged();
    }
    /**
     * Stores the caller's list itself, so the clear and add calls in the other overloads later
     * change that list.
     */
    public void onItemClick(List<Integer> position) {
        clickedPosition = position;
        notifyDataSetChanged();
    }
    /**
     * Single choice: the selection becomes exactly this one position.
     */
    public void onItemClick(int position ) {
        clickedPosition.clear();
        clickedPosition.add(position);
        notifyDataSetChanged();
    }
    /**
     * In year mode the selected positions are shown checked, with no correct or wrong colouring.
     * The call that turns year mode on replaces the selection; later calls add to it.
     */
    public void onItemClick(int position, boolean isYear) {
        // Tests the mode from before this call, so any call made while year mode is off starts a
        // new selection, whatever flag it passes.
        if (!this.isYear) clickedPosition.clear();
        clickedPosition.add(position);
        this.isYear = isYear;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder holder, OptionBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        OptionBean item = getData().get(position);
        // The letters come out in the same order as clickedPosition, so strings.get(i) belongs to
        // clickedPosition.get(i).
        List<String> strings = mapIntegersToListString(clickedPosition);
        if (isYear) {
            CheckBox checkBox = holder.findView(R.id.checkbox_meat);
            if (clickedPosition.contains(position)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {

            // With nothing selected, a row keeps its current look and only its option text is set.
            if (clickedPosition.size() > 0) {
                // Resets the row first, because views are reused and may still carry the red or
                // green state of another option.
                ConstraintLayout constraintLayout = holder.findView(R.id.constraintLayout23);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_round_default);
                constraintLayout.setBackground(drawable);
                holder.setVisible(R.id.checkbox_meat, true);
                holder.setVisible(R.id.img_meat, false);
                CheckBox checkBox = holder.findView(R.id.checkbox_meat);
                checkBox.setChecked(false);
                String mapIntegersToListString = mapIntegersToListString(position);
                boolean isCorrectOption = isCharacterInArray(answer, mapIntegersToListString);
                // Example: answer {"B"} and selection [0]. Row 0 is the selected A, which is not
                // in the answer, so it turns red. Row 1 is B, which is correct, so it turns green
                // and is checked. Rows 2 and up keep the default look, with their checkboxes
                // disabled.
                for (int i = 0; i < clickedPosition.size(); i++) {
                    boolean isClickedCorrect = isCharacterInArray(answer, strings.get(i));


                    // clickedPosition.get(i) is unboxed to an int here, so the positions are
                    // compared by value.
                    if (position == clickedPosition.get(i) && isClickedCorrect == false) {
                        Drawable drawable11 = ContextCompat.getDrawable(getContext(), R.drawable.shape_round_error);
                        constraintLayout.setBackground(drawable11);

                        holder.setVisible(R.id.checkbox_meat, false);
                        holder.setVisible(R.id.img_meat, true);

                    } else {
                        if (isCorrectOption) {
                            ColorStateList list = ContextCompat.getColorStateList(getContext(), R.drawable.checkbox_correct);
                            checkBox.setButtonTintList(list);//选中


                            Drawable drawable11 = ContextCompat.getDrawable(getContext(), R.drawable.shape_round_correct);
                            constraintLayout.setBackground(drawable11);
                            checkBox.setChecked(true);
                        }
                        // Locks the checkbox on every pass that does not mark an error, so a
                        // graded option cannot be changed.
                        checkBox.setClickable(false);
                        checkBox.setEnabled(false);
                    }
                }
            }

        }

            // Set in every mode after grading; getSep and getTitle are joined with "、".
            holder.setText(R.id.tv_option, item.getSep() + "、" + item.getTitle());
    }

    /**
     * Any value other than 0 to 4 maps to "no".
     */
    public String mapIntegersToListString(int answer) {
            if (answer == 0) {
                return "A";
            } else if (answer == 1) {
                return "B";
            } else if (answer == 2) {
                return "C";
            } else if (answer == 3) {
                return "D";
            } else if (answer == 4) {
                return "E";
            } else {
                return "no";
            }

    }  public List<String> mapIntegersToListString(List<Integer> answer) {
            // Maps each position in the same way as the single-value version and keeps list order
            // and duplicates.
            List<String> characterList = new ArrayList<>();
            for (int number:answer) {
                if (number == 0) {
                    characterList.add("A");
                } else if (number == 1) {
                    characterList.add("B");
                } else if (number == 2) {
                    characterList.add("C");
                } else if (number == 3) {
                    characterList.add("D");
                } else if (number == 4) {
                    characterList.add("E");
                } else {
                    characterList.add("no");
                }
            }


        return characterList;
    }

        /**
         * 判断指定的字符串数组中是否包含特定的字符
         *
         * @param array    指定的字符串数组
         * @param character 指定的字符
         * @return 如果包含该字符返回 true，否则返回 false
         */
        private boolean isCharacterInArray(String[] array, String character) {
            for (String element : array) {
                // The match is exact and case-sensitive. Every element must be non-null, because
                // equals is called on it.
                if (element.equals(character)) {
                    return true;
                }
            }
            return false;
        }

}
