/*
 * A custom LinearLayout that inflates the time-player layout and acts as the view for
 * TimePlayerPresenter through a Moxy MvpDelegate chained to a parent delegate. init must run
 * first: it stores the activity, and the delegate's onCreate and onAttach bind the presenter field
 * and attach this view. Most updates are posted with activity.runOnUiThread, so they do nothing
 * while activity is null. setParams shows the widget and forwards the data to the presenter. The
 * presenter then calls back the TimePlayerView methods and passes step indexes out through
 * notifyUpdated.
 */
package com.elnotec.android.presentation.ui.fragments.map.timePlayer

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.elnotec.android.R
import com.elnotec.android.domain.enums.LoopSpeedType
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import kotlinx.android.synthetic.main.view_time_player.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimePlayerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    TimePlayerView {

    /**
     * Set only by init and used to post UI work; while it is null, every runOnUiThread call here
     * is skipped.
     */
    private var activity: Activity? = null

    private var rvAdapter: TimePlayerStepsRvAdapter? = null

    /**
     * stf formats the relative time as hour and minute, and sdf formats the actual date, both in
     * the default locale.
     */
    private val stf = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val sdf = SimpleDateFormat("EE, dd MMM", Locale.getDefault())

    /**
     * Starts as a no-op, so notifyUpdated is harmless before a listener is set.
     */
    private var updateListener: (Int) -> Unit = {}

    private var parentDelegate: MvpDelegate<Any>? = null
    private var mvpDelegate: MvpDelegate<TimePlayerWidget>? = null

    /**
     * Builds the delegate on first use and keeps it, registered with parentDelegate under the view
     * id as its tag. If this runs before init, the delegate keeps a null parent.
     */
    private fun getMvpDelegate(): MvpDelegate<TimePlayerWidget> {
        if (mvpDelegate != null) return mvpDelegate!!

        mvpDelegate = MvpDelegate(this)
        mvpDelegate!!.setParentDelegate(parentDelegate, id.toString())

        return mvpDelegate!!
    }

    /**
     * The fields are assigned before getMvpDelegate so that the delegate is created with the real
     * parent.
     */
    fun init(activity: Activity, parentDelegate: MvpDelegate<Any>) {
        this.activity = activity
        this.parentDelegate = parentDelegate

        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    fun setUpdateListener(updateListener: (Int) -> Unit) {
        this.updateListener = updateListener
    }

    @InjectPresenter
    lateinit var presenter: TimePlayerPresenter

    /**
     * The layout is inflated into this view, so the synthetic references such as seekbar_time
     * resolve only after the inflate call.
     */
    init {
        val inflater: LayoutInflater? =
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        inflater?.inflate(R.layout.view_time_player, this)

        seekbar_time.setPadding(0, 0, 0, 0)
        seekbar_time.max = 0
        seekbar_time.max = 100
        seekbar_time.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only changes made by the user switch to the single-step look; progress animated
                // by setSeekBarProgress has fromUser false and leaves the look unchanged.
                if (fromUser) {
                    changeSeekBarBackground(true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // The presenter hears only the final position on release, not each intermediate value.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { presenter.onSeekBarChanged(it.progress) }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The delegate saves its state before detaching the view from the presenter.
        getMvpDelegate().onSaveInstanceState()
        getMvpDelegate().onDetach()
    }

    fun setParams(
        stepTimestamps: List<Long>,
        twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response,
        loopSpeedType: LoopSpeedType,
        startPlayer: Boolean,
        place: String
    ) {
        activity?.runOnUiThread {
            w_time_player.visibility = View.VISIBLE
            presenter.onSetParams(stepTimestamps, twoHourlyForecast, loopSpeedType, startPlayer)

            setPlaceName(place)
        }
    }

    fun setPlayerPause() {
        presenter.onPauseRequest()
    }

    fun setPlayerContinue() {
        presenter.onContinueRequest()
    }

    override fun setActualTime(date: Date) {
        activity?.runOnUiThread {
            tv_actual_time.text = (sdf.format(date))
        }
    }

    override fun setPlaceName(place: String) {
        activity?.runOnUiThread {
            tv_place.text = ", $place"
        }
    }

    override fun setRelativeTime(date: Date) {
        activity?.runOnUiThread {
            tv_relative_time.text = (stf.format(date))
        }
    }

    /**
     * Animates the progress property from its current value to the target over 400 ms, for example
     * sliding from 20 to 60.
     */
    override fun setSeekBarProgress(progress: Int) {
        val animator = ObjectAnimator.ofInt(this.seekbar_time, "progress", seekbar_time.progress, progress);
        animator.duration = 400
        animator.start()
        seekbar_time.clearAnimation()
    }

    override fun enableDragging() {
        // Returning false leaves the touch unconsumed, so the seek bar handles drags normally.
        seekbar_time.setOnTouchListener(OnTouchListener { v, event -> false })
    }

    // Consuming every touch keeps the user from dragging the seek bar
    override fun disableDragging() {
        seekbar_time.setOnTouchListener(OnTouchListener { v, event -> true })
    }

    override fun notifyUpdated(stepIndex: Int) {
        updateListener(stepIndex)
    }

    @SuppressLint("ResourceAsColor")
    override fun changeSeekBarBackground(isSingleStep: Boolean) {
        activity?.runOnUiThread {
            if (isSingleStep) {
                seekbar_time.progressDrawable = ColorDrawable(android.R.color.transparent)
                seekbar_time.thumb = resources.getDrawable(R.drawable.seekbar_time_thumb_single_step)
            } else {
                seekbar_time.progressDrawable = resources.getDrawable(R.drawable.seekbar_time_drawable)
                seekbar_time.thumb = resources.getDrawable(R.drawable.seekbar_time_thumb)
            }
        }
    }

    override fun initAdapter(
        stepTimestamps: List<Long>,
        twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response
    ) {
        activity?.runOnUiThread {
            // The steps list scrolls horizontally, with one item per timestamp paired with the
            // forecast's iconList.
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rv_steps.layoutManager = layoutManager

            rvAdapter = TimePlayerStepsRvAdapter(
                stepTimestamps,
                twoHourlyForecast.iconList
            )
            rv_steps.adapter = rvAdapter
        }
    }

    override fun updateAdapter(
        stepTimestamps: List<Long>,
        twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response,
        place: String
    ) {
        // The adapter is replaced with a new instance rather than updated in place; unlike
        // initAdapter, this runs on the calling thread.
        rvAdapter =
            TimePlayerStepsRvAdapter(stepTimestamps, twoHourlyForecast.iconList)
        rv_steps.adapter = rvAdapter

        setPlaceName(place)
    }

    override fun slideTimerUp() {
        // Returns the widget to its resting offset of 0 over 300 ms.
        w_time_player.animate().translationY(0F).setDuration(300).start()
    }

    override fun slideTimerDown() {
        // Shifts the widget by its own height in the negative Y direction; with a height of 120
        // px, translationY becomes -120.
        w_time_player.animate().translationY((w_time_player.height * -1).toFloat())
            .setDuration(300).start()
    }
}
