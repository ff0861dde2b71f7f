package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import ch.admin.viam.vaccess.base.commands.ViewCommand

/**
 * A command to perform a certain action depending on a button click on the home screen
 * The [commandType] indicates what action to perform, but the exact action performed also depends
 * on the [commandData]
 * @param commandType The type of this command. It indicates what the command will do with regards
 * to the home buttons on the home screen
 * @param commandData The data passed to the command. It helps in interpreting how the command
 * will perform its indicated action.
 * Its meaning is dependent on the chosen type, see [HomeButtonCommandType]
 */
data class HomeButtonCommand(
    override val commandType: HomeButtonCommandType,
    override val commandData: HomeButtonNavigationDestination,
) : ViewCommand<HomeButtonCommandType, HomeButtonNavigationDestination>
