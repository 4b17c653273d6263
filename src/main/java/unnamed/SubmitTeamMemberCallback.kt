package unnamed

/** Posts the outcome of adding a team member into the form's state. */
class SubmitTeamMemberCallback(repository: AddTeamMemberRepository) : PostStateCallback<Any>(repository.teamMemberState)
